/*
 * Carries out one step of the splash's progress for a TaskRunner whose target is the splash
 * activity.
 */
package app.launch;

import app.task.TaskRunner;

import com.galnonex.brzyeec.afirst.BreezyCleanLaunch;

/**
 * A step of the splash progress, run on the main thread: 0 shows the current percentage; 1 (100%
 * reached with no ad) goes on to the main screen.
 */
public final class LaunchStepTask implements Runnable {
    public final TaskRunner runner;
    public final int step;

    public LaunchStepTask(TaskRunner runner, int step) {
        this.runner = runner;
        this.step = step;
    }

    @Override
    public final void run() {
        // The cast runs for both steps, so a TaskRunner with any other target fails even for step
        // 0.
        BreezyCleanLaunch launch = (BreezyCleanLaunch) runner.target;
        if (step == 0) {
            runner.updateProgress();
        } else if (!launch.isFinishing()) {
            BreezyCleanLaunch.openMain(launch);
        }
    }
}
