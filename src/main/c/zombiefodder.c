/*
 * zombiefodder.c - the game's native key/value store (JNI library "zombiefodder").
 *
 * Globals.setvalue(key, value) and the getvalue(key) of Globals, MainRenderer and Soilder share
 * one key space: coins, weapons owned, item stocks, statistics, rank, coin doubler and skin.
 * The library keeps no state of its own. Each call reads the player state from the static int[]
 * Globals.data2, applies the key, writes data2 back (setvalue only) and leaves its result in
 * Globals.data[7], or in data[13] for getvalue(17100+i) and setvalue(8100). An all-zero data2 is
 * a new player: the M16 owned, skin 1, everything else 0.
 */
#include <jni.h>

/* data2 slots: 10..16 statistics of keys 16010..16016, 17..23 stock of item xx (keys 80xx,
 * 180xx, 181xx), then: */
#define KILLS    14   /* lifetime kills */
#define RANK     24
#define DOUBLER  25
#define COINS    48
#define SKIN     55
#define OWNED    100  /* 100+w: weapon w bought */

#define WEAPONS  12
#define YES      5431 /* weapon owned */
#define NO       1345 /* weapon not owned */
#define PACKCOST 50

static const jint price[WEAPONS] = { 0, 7500, 10000, 5000, 10000, 15000, 10000, 7500, 20000,
	15000, 20000, 25000 };
/* one pack of items 17..23: flares, grenades, rounds, kerosene, RPG rounds, hydrogen, shells */
static const jint pack[7] = { 10, 5, 50, 5, 5, 5, 10 };
/* lifetime kills needed for rank 1..18 */
static const jint rankkills[18] = { 25, 50, 100, 200, 350, 500, 750, 1000, 1500, 2000, 3000,
	4000, 5500, 7500, 10000, 13000, 16500, 20000 };
/* statistics 16010..16016: 1 = sum, 0 = keep the maximum (16013 unused) */
static const char statsum[7] = { 0, 1, 0, 0, 1, 1, 0 };

static int owned(const jint *s, jint w)
{
	return w == 0 || (w > 0 && w < WEAPONS && s[OWNED + w] != 0);
}

static void setfield(JNIEnv *env, jclass g, const char *name, jint v)
{
	(*env)->SetStaticIntField(env, g, (*env)->GetStaticFieldID(env, g, name, "I"), v);
}

/* getvalue: returns the result; *slot is 7, or 13 for 17100+i */
static jint get(JNIEnv *env, jclass g, const jint *s, jint key, int *slot)
{
	if (key == 2348)
		return s[COINS];
	if (key >= 7100 && key < 7200)
		return owned(s, key - 7100) ? YES : NO;
	if (key >= 17100 && key < 17200) {
		*slot = 13;
		if (!owned(s, key - 17100))
			return NO;
		setfield(env, g, "activeweapon", key - 17100);
		setfield(env, g, "purchaseitem", key - 17100);
		return YES;
	}
	if (key >= 8017 && key <= 8024)        /* stocks 17..23, rank 24 */
		return s[key - 8000];
	if (key == 8025)
		return s[DOUBLER] != 0;
	if (key >= 16010 && key <= 16016 && key != 16013)
		return s[key - 16000];
	if (key == 5548)
		return s[SKIN] >= 1 && s[SKIN] <= 4 ? s[SKIN] : 1;
	return 0;
}

/* setvalue: changes s; returns the result for data[13] when *slot is set to 13 */
static jint set(jint *s, jint key, jint v, int *slot)
{
	jint r = 0, *x;

	if (key == 7777 && v >= 0) {
		s[COINS] += v;
	} else if (key == 8100) {
		*slot = 13;                     /* 0 for a weapon outside 0..11 */
		if (v >= 0 && v < WEAPONS) {
			if (owned(s, v))
				r = 16649;      /* owned: the caller equips it */
			else if (price[v] > s[COINS])
				r = 16648;      /* not enough coins */
			else {
				s[COINS] -= price[v];
				s[OWNED + v] = 1;
				r = 16650;      /* bought */
			}
		}
	} else if (key >= 18017 && key <= 18023) {
		s[key - 18000] = v > 0 ? v : 0;
	} else if (key >= 18117 && key <= 18123) {
		if (s[COINS] >= PACKCOST) {
			s[COINS] -= PACKCOST;
			s[key - 18100] += pack[key - 18117];
		}
	} else if (key == 18124) {
		jint n = 0;
		while (n < 18 && s[KILLS] >= rankkills[n])
			n++;
		if (n > s[RANK])
			s[RANK] = n;
	} else if (key == 18025) {
		s[DOUBLER] = v != 0;
	} else if (key >= 16010 && key <= 16016 && key != 16013) {
		x = &s[key - 16000];
		if (statsum[key - 16010])
			*x += v;
		else if (v > *x)
			*x = v;
	}
	return r;
}

/* One call: load data2, apply the key, store data2 (setvalue) and the result slot. */
static void store(JNIEnv *env, jint key, jint v, int isset)
{
	jclass g = (*env)->FindClass(env, "com/cylaria/zombiefodder/Globals");
	jintArray state, data;
	jint s[256], r;
	int slot = isset ? -1 : 7;

	if (g == NULL)
		return;
	state = (*env)->GetStaticObjectField(env, g, (*env)->GetStaticFieldID(env, g, "data2", "[I"));
	data = (*env)->GetStaticObjectField(env, g, (*env)->GetStaticFieldID(env, g, "data", "[I"));
	(*env)->GetIntArrayRegion(env, state, 0, 256, s);
	if (isset) {
		r = set(s, key, v, &slot);
		(*env)->SetIntArrayRegion(env, state, 0, 256, s);
	} else {
		r = get(env, g, s, key, &slot);
	}
	if (slot >= 0)
		(*env)->SetIntArrayRegion(env, data, slot, 1, &r);
}

JNIEXPORT void JNICALL Java_com_cylaria_zombiefodder_Globals_setvalue(JNIEnv *env, jclass c,
	jint key, jint value)
{
	store(env, key, value, 1);
}

JNIEXPORT void JNICALL Java_com_cylaria_zombiefodder_Globals_getvalue(JNIEnv *env, jclass c, jint key)
{
	store(env, key, 0, 0);
}

JNIEXPORT void JNICALL Java_com_cylaria_zombiefodder_MainRenderer_getvalue(JNIEnv *env, jclass c,
	jint key)
{
	store(env, key, 0, 0);
}

JNIEXPORT void JNICALL Java_com_cylaria_zombiefodder_Soilder_getvalue(JNIEnv *env, jclass c, jint key)
{
	store(env, key, 0, 0);
}
