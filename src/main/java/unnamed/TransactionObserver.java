/*
 * An implementation can keep the Transaction from onSubscribe and dispose it to stop any later
 * callbacks.
 */
package unnamed;

/**
 * Receives the outcome of an async store write (ViewHolderAdapter.executeAsync): first its
 * Transaction handle, then exactly one of onComplete or onError.
 */
public interface TransactionObserver {
    void onSubscribe(Transaction transaction);

    void onComplete();

    void onError(Throwable error);
}
