/*
 * A single timer is kept in the companion, so starting a countdown from anywhere cancels the one
 * before it.
 */
package unnamed

import android.os.CountDownTimer

/** One countdown at a time (a task's time left), ticking each second as "HH:mm:ss". */
class CountdownHelper {
    interface TickListener {
        fun onTick(time: String)
    }

    companion object {
        private var timer: CountDownTimer? = null

        fun start(seconds: Int, listener: TickListener) {
            cancel()
            timer = object : CountDownTimer(seconds * 1000L, 1000L) {
                override fun onTick(left: Long) {
                    // Whole seconds left: for example, 3725000 ms gives 3725, shown as 01:02:05.
                    val s = left / 1000
                    listener.onTick(String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60))
                }

                override fun onFinish() {
                    // Ticks stop before reaching zero, so the end is reported here.
                    listener.onTick("00:00:00")
                }
            }.start()
        }

        fun cancel() {
            timer?.cancel()
            timer = null
        }
    }
}
