/*
 * Reacts to animation lifecycle events for one of three host screens, picked by kind: 0 is the
 * multi-photo compress screen, 1 the clean result screen, and any other value the speaker finish
 * screen. For kind 0, start sets backBlocked, and both end and cancel set pendingFlag and clear
 * backBlocked, so the block lasts while the animation runs. End also hides the scan layout and
 * shows an interstitial. For the other kinds, end restarts the host's looping animator. The host
 * must be the activity type that matches kind, or the cast throws ClassCastException.
 */
package app.multiphoto.compress;

import android.animation.Animator;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galnonex.brzyeec.act.allcompress.MultiPhotoCompressActivity;
import com.galnonex.brzyeec.act.home.fragment.home.clean.res.ResultForClean;
import com.galnonex.brzyeec.neact.spk.AMZSpeakerFinishB;

public final class AnimationEndListener implements Animator.AnimatorListener {

	public final int kind;
	public final AppCompatActivity host;

	public AnimationEndListener(AppCompatActivity host, int kind) {
		this.kind = kind;
		this.host = host;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		switch(kind) {
			case 0:
				MultiPhotoCompressActivity compressActivity = (MultiPhotoCompressActivity) host;
				compressActivity.pendingFlag = true;
				compressActivity.backBlocked = false;
				compressActivity.scanAnimLayout.setVisibility(View.GONE);
				// The first non-null ad object wins; if neither is loaded, nothing is shown and
				// the screen stays as it is.
				if(compressActivity.interstitialAd != null) {
					compressActivity.interstitialAd.show(compressActivity);
				} else if(compressActivity.maxInterstitialAd != null) {
					compressActivity.maxInterstitialAd.showAd(compressActivity);
				}
				break;
			case 1:
				ResultForClean resultScreen = (ResultForClean) host;
				resultScreen.pulseAnimator.resume();
				resultScreen.pulseAnimator.resume();
				resultScreen.pulseAnimator.start();
				break;
			default:
				AMZSpeakerFinishB speakerScreen = (AMZSpeakerFinishB) host;
				speakerScreen.animatorSet.resume();
				speakerScreen.animatorSet.start();
				break;
		}
	}

	@Override
	public final void onAnimationRepeat(Animator animation) {
	}

	@Override
	public final void onAnimationStart(Animator animation) {
		switch(kind) {
			case 0:
				AppCompatActivity appCompatActivity = host;
				MultiPhotoCompressActivity compressActivity = (MultiPhotoCompressActivity) appCompatActivity;
				compressActivity.backBlocked = true;
				break;
		}
	}

	@Override
	public final void onAnimationCancel(Animator animation) {
		switch(kind) {
			case 0:
				MultiPhotoCompressActivity compressActivity = (MultiPhotoCompressActivity) host;
				compressActivity.pendingFlag = true;
				compressActivity.backBlocked = false;
				break;
			default:
				break;
		}
	}
}
