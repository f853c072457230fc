/*
 * Extends LiveData so that observers get only values set after they subscribe, not the value
 * already held when they register. A shared counter, version, goes up on each setValue. observe
 * and observeForever wrap each observer in a VersionedObserver that records the counter at
 * registration. The wrapper forwards a change only if the counter has grown since then. Wrappers
 * compare equal by the wrapped observer alone, which lets removeObserver find a registration from
 * the caller's original observer.
 */
package app.databinding.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class VersionedLiveData<T> extends LiveData<T> {

    /**
     * Starts at -1, so the first setValue makes it 0. That is already above the -1 held by any
     * observer registered before then.
     */
    public final AtomicInteger version = new AtomicInteger(-1);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        int version = this.version.get();
        super.observe(owner, new VersionedObserver(observer, version));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        int version = this.version.get();
        super.observeForever(new VersionedObserver(observer, version));
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        if (observer.getClass().isAssignableFrom(VersionedObserver.class)) {
            super.removeObserver(observer);
        }
        else {
            // A new wrapper with any version equals the registered one, because equals and
            // hashCode use only the wrapped observer.
            super.removeObserver(new VersionedObserver(observer, -1));
        }
    }

    /**
     * Increases the version and then sets the value
     */
    @Override
    public void setValue(T value) {
        // The counter goes up before super.setValue, so observers notified during that call
        // already see the new version. For example, an observer registered at version 2 skips the
        // held value, but the next setValue makes the version 3, and 3 > 2 lets it through.
        version.getAndIncrement();
        super.setValue(value);
    }

    public class VersionedObserver implements Observer<T> {

        public final Observer<? super T> observer;
        public int observedVersion = -1;

        public VersionedObserver(@NonNull Observer<? super T> observer, int observedVersion) {
            this.observer = observer;
            this.observedVersion = observedVersion;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || VersionedObserver.class != o.getClass()) return false;
            VersionedObserver that = (VersionedObserver) o;
            return Objects.equals(observer, that.observer);
        }

        @Override
        public int hashCode() {
            return Objects.hash(observer);
        }

        @Override
        public void onChanged(T t) {
            //Only forwards values set after this observer was registered; null values are skipped
            if (version.get() > observedVersion) {
                if (t != null) {
                    observer.onChanged(t);
                }
            }
        }
    }

}
