/*
 * Stand-in for the app store's in-app billing service, which can't be had on this host. It
 * records each purchase request and finishes it unpaid: no purchase is ever paid here.
 */
package billing;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class BillingService {

	public interface PurchaseListener {
		void onPurchaseFinished(String sku, boolean paid);
	}

	private final List<String> purchases = new ArrayList<String>();

	/** The public key would verify the store's signed answers; an unpaid answer needs none. */
	public BillingService(String base64PublicKey) {
	}

	public void purchase(Activity activity, String sku, PurchaseListener listener) {
		boolean paid = isPaid(sku);
		purchases.add(sku + (paid ? " paid" : " unpaid"));
		listener.onPurchaseFinished(sku, paid);
	}

	/** The store's answer: always unpaid. */
	protected boolean isPaid(String sku) {
		return false;
	}

	public List<String> getPurchases() {
		return purchases;
	}
}
