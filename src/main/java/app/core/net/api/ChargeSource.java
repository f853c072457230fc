/*
 * Declares what a battery-charge provider must expose: level, temperature, charge time and status
 * readings, whether charging is under way, an Activity, and LiveData carrying an integer charge
 * value.
 */
package app.core.net.api;

import android.app.Activity;

import androidx.lifecycle.LiveData;

public interface ChargeSource {
    int getBatteryLevel();
    int getBatteryTemperature();
    long getChargeTime();
    int getChargeStatus();
    boolean isCharging();

    Activity getActivity();
    LiveData<Integer> getChargeLiveData();
}
