package app.context.contract;

import android.content.Context;

/** A loader entry of the service and route table: makes the instance it stands for. */
public interface FactoryContract {
    Object create(Context context);
}
