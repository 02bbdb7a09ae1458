package com.galnonex.brzyeec.light;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import ads.EventLog;

public class FlashlightReceiver extends BroadcastReceiver {
    /**
     * Static, so the toggle state persists across broadcasts within the process rather than living
     * in one receiver instance.
     */
    public static boolean torchOn = false;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("TOGGLE_FLASHLIGHT".equals(intent.getAction())) {
            CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            if (cameraManager != null) {
                try {
                    // Uses the first listed camera id. torchOn is inverted only after setTorchMode
                    // succeeds, so a refused toggle leaves it matching the torch.
                    cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], !torchOn);
                    torchOn = !torchOn;
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
            }
            EventLog.log("NTS_CZ_FlashLight", "");
        }
    }
}
