/*
 * ViewModel base that owns a CompositeDisposable for subclass subscriptions. onCleared logs a
 * warning tagged with the concrete class's simple name, then disposes those subscriptions.
 */
package app.ui.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.net.logging.facade.Log2;
import app.util.crypto.Base64XorKt;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class BaseViewModel extends ViewModel {
    public final CompositeDisposable disposables;

    public BaseViewModel() {
        new MutableLiveData();
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        String simpleName = getClass().getSimpleName();
        String message = Base64XorKt.decodeText(new byte[] {}, 116);
        Log2.LogFacade.warnTagged(simpleName, message);
        // clear disposes the current subscriptions but leaves the container reusable.
        this.disposables.clear();
    }
}
