/*
 * Handler that pushes battery readings, already stored as fields on a battery screen, into that
 * screen's views. The mode picks the screen type: 0 casts the weakly held activity to BatterySCA,
 * and any other value casts it to AMZBattB. Work happens only for messages whose what is 0 and
 * only while the activity has not been collected. The AMZBattB branch also formats the capacity
 * and works out a remaining-time string, which it stores on the activity before showing it.
 */
package app.task;

import android.app.Activity;
import android.content.Context;
import android.os.BatteryManager;
import android.os.Message;

import com.bumptech.glide.MiscHelpers;
import com.galnonex.brzyeec.act.bat.BatterySCA;
import com.galnonex.brzyeec.neact.batt.AMZBattB;

import handler.BaseHandler;

import java.lang.ref.WeakReference;

public final class BatteryUpdateHandler extends BaseHandler {
    public final int mode;

    public BatteryUpdateHandler(Activity activity, int mode)
    {
        this.mode = mode;
        // Weak so that queued messages do not keep a finished activity in memory; a cleared
        // reference makes handleMessage skip the update.
        activityRef = new WeakReference(activity);
    }

    public final void handleMessage(Message message)
    {
        switch(mode) {
            case 0:
                BatterySCA batterySCA = (BatterySCA)activityRef.get();
                if(batterySCA != null && message.what == 0)
                {
                    batterySCA.percentText.setText(batterySCA.levelStatus);
                    batterySCA.voltageText.setText(batterySCA.voltageStatus);
                    batterySCA.temperatureText.setText(batterySCA.tempStatus);
                    batterySCA.totalText.setText(batterySCA.technologyStatus);
                    batterySCA.healthText.setText(batterySCA.healthStatus);
                    // Scales the battery capacity by chargeLevel as a percent and truncates the result.
                    // For example, 4000 at chargeLevel 50 gives 2000.
                    int capacity = (int)(MiscHelpers.batteryCapacity(batterySCA) * (batterySCA.chargeLevel / 100.0F));
                    // Shows the scaled capacity directly followed by the level text, e.g. 2000 and
                    // a level text of 50 give "2000mAH/50".
                    batterySCA.currentText.setText((new StringBuilder()).append(capacity).append("mAH/").append(batterySCA.levelStatus).toString());
                    batterySCA.progressView.setProgress(batterySCA.chargeLevel);
                    batterySCA.chargeText.setText(batterySCA.chargingStatus);
                }
                break;

            default:
                AMZBattB amzBattB = (AMZBattB)activityRef.get();

                if(amzBattB != null && message.what == 0)
                {
                    // The same percentage string is written to both percentageView and healthView.
                    amzBattB.percentageView.setText((new StringBuilder()).append(amzBattB.levelText).append("%").toString());
                    amzBattB.levelView.setText(amzBattB.healthText);
                    amzBattB.healthView.setText((new StringBuilder()).append(amzBattB.levelText).append("%").toString());
                    amzBattB.statusView.setText(amzBattB.statusText);
                    amzBattB.typeView.setText(amzBattB.typeText);
                    amzBattB.temperatureView.setText(amzBattB.temperatureText);
                    amzBattB.voltageView.setText(amzBattB.voltageText);
                    Object args[] = new Object[1];
                    args[0] = Double.valueOf(MiscHelpers.batteryCapacity(amzBattB));
                    // "%.0f" rounds to a whole number, e.g. 3999.6 is shown as "4000 mAh".
                    amzBattB.capacityView.setText(String.format("%.0f mAh", args));
                    BatteryManager batteryManager = (BatteryManager)amzBattB.getSystemService(Context.BATTERY_SERVICE);
                    if(batteryManager != null)
                    {
                        // BatteryManager reports CURRENT_NOW in microamperes and CHARGE_COUNTER in
                        // microampere-hours, so their ratio is in hours.
                        int currentNow = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
                        int chargeCounter = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
                        // Only a positive current uses the ratio; zero, which would divide by
                        // zero, and negative readings fall back to the level-based estimate.
                        if(currentNow > 0)
                        {
                            // Example: chargeCounter 3000000 and currentNow 1200000 give 2.5
                            // hours, so hour is 2 and the minutes are 30, shown as "02h30m".
                            float hours = Math.abs((float)chargeCounter / (float)currentNow);
                            int hour = (int)hours;
                            // the shown hours are capped at 48, the minutes use the uncapped value
                            amzBattB.remainingTimeText = String.format("%02dh%02dm", new Object[] {
                                    Integer.valueOf(hour > 48 ? 48 : hour), Integer.valueOf((int)((hours - (float)hour) * 60F))
                            });
                        } else
                        {
                            // Fallback of 0.24 hours per percent of charge, e.g. chargeLevel 33
                            // gives 7.92, so 7 whole hours and (0.92 × 60) truncated to 55
                            // minutes, shown as "07h55m".
                            float estimate = 0.24F * (float)amzBattB.chargeLevel;
                            int wholeHours = (int)estimate;
                            amzBattB.remainingTimeText = String.format("%02dh%02dm", new Object[] {
                                    Integer.valueOf(wholeHours), Integer.valueOf((int)((estimate - (float)wholeHours) * 60F))
                            });
                        }
                    } else
                    {
                        // The same level-based estimate is used when the battery service is
                        // unavailable.
                        float estimate = 0.24F * (float)amzBattB.chargeLevel;
                        int wholeHours = (int)estimate;
                        amzBattB.remainingTimeText = String.format("%02dh%02dm", new Object[] {
                                Integer.valueOf(wholeHours), Integer.valueOf((int)((estimate - (float)wholeHours) * 60F))
                        });
                    }
                    amzBattB.remainingTimeView.setText(amzBattB.remainingTimeText);
                    amzBattB.circleView.setProgress(amzBattB.chargeLevel);
                }

                break;

        }

    }
}
