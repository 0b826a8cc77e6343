/*
 * Walks every int field of R's nested classes and asks the packaged resources for the entry name
 * of that id. The name must equal the field name. Ids the resources do not know are skipped, and
 * the final count of 85 keeps the loop from passing when it matches nothing.
 */
package com.cylaria.zombiefodder;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each packaged resource answers to the id the committed R.java gives it. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	@Test
	public void packagedResourcesKeepTheirRJavaIds() throws IllegalAccessException {
		Resources resources = RuntimeEnvironment.getApplication().getResources();
		int found = 0;
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				if (field.getType() != int.class) {
					continue;
				}
				String name;
				try {
					name = resources.getResourceEntryName(field.getInt(null));
				} catch (Resources.NotFoundException absent) {
					continue;
				}
				assertEquals(type.getSimpleName() + "." + field.getName(), field.getName(), name);
				found++;
			}
		}
		assertEquals(85, found);
	}
}
