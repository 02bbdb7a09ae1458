/*
 * Receives broadcasts for several owners through one class: the type fixed at construction picks a
 * branch, and the target is cast to that branch's owner type, so the pair must match or the cast
 * throws. Type 0 forwards one custom action to ADActiviy.launchMain. Types 1 and 3 turn a
 * BATTERY_CHANGED intent into display strings on a battery screen and then signal its
 * updateHandler. Type 2 limits screen-on handling to one scheduled task per minute. Any other type
 * except 4 mirrors screen on and off into a ScreenStateController.
 */
package app.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.a.ADActiviy;
import com.galnonex.brzyeec.act.bat.BatterySCA;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.galnonex.brzyeec.neact.batt.AMZBattB;

import analytics.Analytics;
import app.screen.ScreenStateController;
import app.task.TaskRunner;
import ads.EventLog;

public final class ActionReceiver extends BroadcastReceiver {
    /**
     * Owner whose runtime class must match the type's branch, for example BatterySCA for type 1,
     * BrzApp for type 2 and AMZBattB for type 3.
     */
    public final Object target;
    /**
     * Branch selector; it never changes after construction.
     */
    private final int type;

    public ActionReceiver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                // Null intents and other actions are ignored, and only the exact action string
                // triggers launchMain.
                if (intent != null) {
                    if ("com.19x13x.y30083s".equals(intent.getAction())) {
                        ADActiviy.launchMain((ADActiviy) this.target);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (intent != null) {
                    if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                        BatterySCA batterySCA = (BatterySCA) this.target;
                        // Missing extras fall back as follows: level 0, health 1, voltage -1,
                        // temperature -1 and status -1. Health 1 matches no case below and gets
                        // the unknown label. Status -1 gets the not-charging label.
                        batterySCA.chargeLevel = intent.getIntExtra("level", 0);
                        int health = intent.getIntExtra("health", 1);
                        int voltage = intent.getIntExtra("voltage", -1);
                        int temperature = intent.getIntExtra("temperature", -1);
                        int status = intent.getIntExtra("status", -1);
                        // Status 2 and 5 are BatteryManager's charging and full values, and both
                        // show the charging label.
                        batterySCA.chargingStatus = batterySCA.getString((status == 2 || status == 5) ? R.string.battery_status_charging : R.string.battery_status_not_charging);
                        batterySCA.technologyStatus = intent.getStringExtra("technology");
                        String healthLabel = batterySCA.getString(R.string.battery_health_unknow);
                        // Codes 2 to 7 follow BatteryManager's health constants. Any other code
                        // keeps the unknown label set just above.
                        switch (health) {
                            case 2:
                                healthLabel = batterySCA.getString(R.string.battery_health_good);
                                break;
                            case 3:
                                healthLabel = batterySCA.getString(R.string.battery_health_overheat);
                                break;
                            case 4:
                                healthLabel = batterySCA.getString(R.string.battery_health_dead);
                                break;
                            case 5:
                                healthLabel = batterySCA.getString(R.string.battery_health_over_voltage);
                                break;
                            case 6:
                                healthLabel = batterySCA.getString(R.string.battery_health_unspecified_failure);
                                break;
                            case 7:
                                healthLabel = batterySCA.getString(R.string.battery_health_cold);
                                break;
                        }
                        batterySCA.healthStatus = healthLabel;
                        batterySCA.levelStatus = String.format("%d", Integer.valueOf(batterySCA.chargeLevel));
                        // Temperature arrives in tenths of a degree Celsius, so 253 becomes 25.3
                        // ℃.
                        batterySCA.tempStatus = String.format("%.1f ℃", Double.valueOf(temperature / 10.0d));
                        // Voltage arrives in millivolts, so 4200 / 1000.0 gives 4.2 V.
                        batterySCA.voltageStatus = String.format("%.1f V", Double.valueOf(voltage / 1000.0d));
                        // Sent last, after every status field is written, so the handler message
                        // follows a complete update.
                        batterySCA.updateHandler.sendEmptyMessage(0);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                    Log.e("TAG", "receiver onReceive : ACTION_SCREEN_ON AppState " + BrzApp.trustMode);
                    BrzApp brzApp = (BrzApp) this.target;
                    // The last accepted run time is kept in a private preferences file, so the
                    // one-minute limit holds across process restarts.
                    SharedPreferences sharedPreferences = brzApp.getApplicationContext().getSharedPreferences("SCREEN_ON", Context.MODE_PRIVATE);
                    long lastRunTime = sharedPreferences.getLong("lastRunTime", 0);
                    long currentTimeMillis = System.currentTimeMillis();
                    // On the first event lastRunTime is 0, so elapsed equals the current epoch
                    // time and passes the limit. An event 30 000 ms after the last accepted one is
                    // dropped.
                    long elapsed = currentTimeMillis - lastRunTime;
                    // Logged before the limit check, so every screen-on is counted. The value is
                    // trustMode and elapsed joined as text with no separator.
                    Analytics.getInstance().getLogger().logEvent("NTS_UseApp", BrzApp.trustMode + "" + elapsed);
                    Log.e("TAG", "receiver onReceive : ACTION_SCREEN_ON " + elapsed);
                    if (elapsed < 60000) {
                        Log.e("TAG", "receiver onReceive : ACTION_SCREEN_ON limit");
                        return;
                    }
                    Log.e("TAG", "receiver onReceive : ACTION_SCREEN_ON send not");
                    // The timestamp is stored before the task is scheduled, so a failed schedule
                    // still opens a new one-minute window.
                    sharedPreferences.edit().putLong("lastRunTime", currentTimeMillis).apply();
                    try {
                        Analytics.getInstance().getLogger().logEvent("NTS_HANDLER_TRY", "");
                        // TaskRunner with code 15 runs on the main thread 1.5 s later. If posting
                        // throws, BrzApp.runUsageTask is called directly instead, and a second
                        // failure is only logged.
                        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(this, 15), 1500L);
                        return;
                    } catch (Exception e) {
                        Analytics.getInstance().getLogger().logEvent("NTS_HANDLER_ERROR", e.getMessage());
                        try {
                            BrzApp.runUsageTask(brzApp);
                            return;
                        } catch (Exception retryError) {
                            Analytics.getInstance().getLogger().logEvent("NTS_HANDLER_ERROR2", retryError.getMessage());
                            return;
                        }
                    }
                } else {
                    return;
                }
            case 3:
                if (intent != null) {
                    if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                        // Same parsing as type 1, but for AMZBattB. Its voltage stays in raw
                        // millivolts, so 4200 shows as 4200 mV, and its level text comes from
                        // String.valueOf.
                        AMZBattB amzBatt = (AMZBattB) this.target;
                        amzBatt.chargeLevel = intent.getIntExtra("level", 0);
                        int healthCode = intent.getIntExtra("health", 1);
                        int voltageValue = intent.getIntExtra("voltage", -1);
                        int temperatureValue = intent.getIntExtra("temperature", -1);
                        int statusCode = intent.getIntExtra("status", -1);
                        amzBatt.statusText = (statusCode == 2 || statusCode == 5) ? amzBatt.getString(R.string.battery_status_charging) : amzBatt.getString(R.string.battery_status_not_charging);
                        amzBatt.typeText = intent.getStringExtra("technology");
                        String healthName = amzBatt.getString(R.string.battery_health_unknow);
                        switch (healthCode) {
                            case 2:
                                healthName = amzBatt.getString(R.string.battery_health_good);
                                break;
                            case 3:
                                healthName = amzBatt.getString(R.string.battery_health_overheat);
                                break;
                            case 4:
                                healthName = amzBatt.getString(R.string.battery_health_dead);
                                break;
                            case 5:
                                healthName = amzBatt.getString(R.string.battery_health_over_voltage);
                                break;
                            case 6:
                                healthName = amzBatt.getString(R.string.battery_health_unspecified_failure);
                                break;
                            case 7:
                                healthName = amzBatt.getString(R.string.battery_health_cold);
                                break;
                        }
                        amzBatt.healthText = healthName;
                        amzBatt.levelText = String.valueOf(amzBatt.chargeLevel);
                        amzBatt.temperatureText = String.format("%.1f °C", Double.valueOf(temperatureValue / 10.0d));
                        amzBatt.voltageText = String.format("%d mV", Integer.valueOf(voltageValue));
                        amzBatt.updateHandler.sendEmptyMessage(0);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                EventLog.unreachable(this.target);
                throw null;
            default:
                // Screen off calls applyScreenState with true and screen on with false. Each call
                // comes before screenOff is updated, so the previous flag is still set during the
                // call. Other actions are ignored.
                if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                    ScreenStateController controller = (ScreenStateController) this.target;
                    controller.applyScreenState(true, controller.stateTarget);
                    controller.screenOff = true;
                    return;
                } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                    ScreenStateController controller = (ScreenStateController) this.target;
                    controller.applyScreenState(false, controller.stateTarget);
                    controller.screenOff = false;
                    return;
                } else {
                    return;
                }
        }
    }
}
