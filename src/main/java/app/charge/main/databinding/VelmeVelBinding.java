package app.charge.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of the sleep-sound list page (R.layout.qsn). */
public abstract class VelmeVelBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected VelmeVelBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
