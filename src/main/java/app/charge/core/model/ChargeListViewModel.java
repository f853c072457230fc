/*
 * ViewModel that exposes a MutableLiveData of ItemGroup lists. The list has no value until a
 * caller sets or posts one.
 */
package app.charge.core.model;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.model.group.ItemGroup;
import app.databinding.layout.viewmodel.BaseViewModel;

public final class ChargeListViewModel extends BaseViewModel {
    public final MutableLiveData<List<ItemGroup>> items;

    public ChargeListViewModel() {
        items = new MutableLiveData<>();
    }
}
