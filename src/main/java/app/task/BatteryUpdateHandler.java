package app.task;

import android.app.Activity;
import android.os.BatteryManager;
import android.os.Message;

import com.galnonex.brzyeec.act.bat.BatterySCA;
import com.galnonex.brzyeec.neact.batt.AMZBattB;

import handler.BaseHandler;

import java.lang.ref.WeakReference;

/**
 * mode 0 expects a BatterySCA and any other mode an AMZBattB. The activity is held weakly, so a
 * queued message does not keep a finished activity alive.
 */
public final class BatteryUpdateHandler extends BaseHandler {
    public final int mode;

    public BatteryUpdateHandler(Activity activity, int mode)
    {
        this.mode = mode;
        activityRef = new WeakReference(activity);
    }

    public final void handleMessage(Message message)
    {
        switch(mode) {
            case 0:
                BatterySCA aboutV2 = (BatterySCA)activityRef.get();
                // The reference is cleared once the activity is collected. Only messages with what
                // == 0 refresh the views.
                if(aboutV2 != null && message.what == 0)
                {
                    aboutV2.percentText.setText(aboutV2.levelStatus);
                    aboutV2.voltageText.setText(aboutV2.voltageStatus);
                    aboutV2.temperatureText.setText(aboutV2.tempStatus);
                    aboutV2.totalText.setText(aboutV2.technologyStatus);
                    aboutV2.healthText.setText(aboutV2.healthStatus);
                    // Scales the d.r value by chargeLevel as a percent and truncates the result.
                    // For example, 4000 at chargeLevel 50 gives 2000.
                    int capacity = (int)(com.bumptech.glide.d.r(aboutV2) * (aboutV2.chargeLevel / 100.0F));
                    aboutV2.currentText.setText((new StringBuilder()).append(capacity).append("mAH/").append(aboutV2.levelStatus).toString());
                    aboutV2.progressView.setProgress(aboutV2.chargeLevel);
                    aboutV2.chargeText.setText(aboutV2.chargingStatus);
                }
                break;

            default:
                AMZBattB neAboutV2 = (AMZBattB)activityRef.get();

                if(neAboutV2 != null && message.what == 0)
                {
                    neAboutV2.percentageView.setText((new StringBuilder()).append(neAboutV2.levelText).append("%").toString());
                    neAboutV2.levelView.setText(neAboutV2.healthText);
                    neAboutV2.healthView.setText((new StringBuilder()).append(neAboutV2.levelText).append("%").toString());
                    neAboutV2.statusView.setText(neAboutV2.statusText);
                    neAboutV2.typeView.setText(neAboutV2.typeText);
                    neAboutV2.temperatureView.setText(neAboutV2.temperatureText);
                    neAboutV2.voltageView.setText(neAboutV2.voltageText);
                    Object aobj[] = new Object[1];
                    aobj[0] = Double.valueOf(com.bumptech.glide.d.r(neAboutV2));
                    // %.0f rounds to a whole number of mAh.
                    neAboutV2.capacityView.setText(String.format("%.0f mAh", aobj));
                    // getSystemService may return null, which falls through to the level-based
                    // estimate.
                    BatteryManager batterymanager = (BatteryManager)neAboutV2.getSystemService("batterymanager");
                    if(batterymanager != null)
                    {
                        // Property 2 is BATTERY_PROPERTY_CURRENT_NOW (µA) and 1 is
                        // BATTERY_PROPERTY_CHARGE_COUNTER (µAh). Their ratio is hours. For
                        // example, 2,500,000 / 1,000,000 = 2.5, which shows as "02h30m".
                        int intProperty = batterymanager.getIntProperty(2);
                        int intProperty1 = batterymanager.getIntProperty(1);
                        // A zero or negative current cannot give a duration, so the estimate is
                        // used instead.
                        if(intProperty > 0)
                        {
                            float hours = Math.abs((float)intProperty1 / (float)intProperty);
                            int hour = (int)hours;
                            // the shown hours are capped at 48, the minutes use the uncapped value
                            neAboutV2.remainingTimeText = String.format("%02dh%02dm", new Object[] {
                                    Integer.valueOf(hour > 48 ? 48 : hour), Integer.valueOf((int)((hours - (float)hour) * 60F))
                            });
                        } else
                        {
                            // The estimate allows 0.24 h per percent, so 100 gives 24.0 and shows
                            // as "24h00m". Minutes are truncated, not rounded.
                            float estimate = 0.24F * (float)neAboutV2.chargeLevel;
                            int h = (int)estimate;
                            neAboutV2.remainingTimeText = String.format("%02dh%02dm", new Object[] {
                                    Integer.valueOf(h), Integer.valueOf((int)((estimate - (float)h) * 60F))
                            });
                        }
                    } else
                    {
                        float estimate = 0.24F * (float)neAboutV2.chargeLevel;
                        int i = (int)estimate;
                        neAboutV2.remainingTimeText = String.format("%02dh%02dm", new Object[] {
                                Integer.valueOf(i), Integer.valueOf((int)((estimate - (float)i) * 60F))
                        });
                    }
                    neAboutV2.remainingTimeView.setText(neAboutV2.remainingTimeText);
                    neAboutV2.circleView.setProgress(neAboutV2.chargeLevel);
                }

                break;

        }

    }
}
