// Plain stand-in for the in-app billing service component: no store is reached and nothing is
// ever paid. Every purchase answers unpaid with ErrorOccurred; AfterPurchase is raised by nothing
// here, only by a caller of its own.
package com.google.appinventor.components.runtime;

/**
 * In-app purchases of products by id.
 */
public final class KodularInAppBilling implements Component {
    private final Form form;

    public KodularInAppBilling(ComponentContainer container) {
        form = container.$form();
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }

    public void Purchase(String productId) {
        ErrorOccurred("Purchase of " + productId + " not completed: billing is not available, nothing was paid");
    }

    public void AfterPurchase(String productId) {
        EventDispatcher.dispatchEvent(this, "AfterPurchase", productId);
    }

    public void ErrorOccurred(String message) {
        EventDispatcher.dispatchEvent(this, "ErrorOccurred", message);
    }
}
