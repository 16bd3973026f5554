package app.eventbus;

import android.os.Looper;

import org.greenrobot.eventbus.h_2;
import org.greenrobot.eventbus.l_2;

public class MainThreadSupport implements h_2 {
    @Override
    public boolean a() {
        // myLooper is null on threads without a Looper, so those threads compare unequal and
        // return false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public l_2 b(org.greenrobot.eventbus.c_2 eventBus) {
        // Every call returns a new instance bound to the main Looper.
        return new org.greenrobot.eventbus.f_2(eventBus, Looper.getMainLooper(), 10);
    }
}
