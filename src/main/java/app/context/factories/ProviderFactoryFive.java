package app.context.factories;

import android.content.Context;

import app.context.contract.FactoryContract;
import app.tab.service.config.ConfigProvider;

public class ProviderFactoryFive implements FactoryContract {
    @Override
    public Object create(Context app) {
        return new ConfigProvider();
    }
}
