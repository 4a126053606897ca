package ui;

import com.x.cat.huaymalay.menu.nawtang_all_today.MainActivityNawtangAllToday;

import z1.q_2;
import z1.u_2;

/**
 * Shared, stateless error listener; it only prints the stack trace.
 */
public final class ErrorLogger implements q_2.a_2 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void c(u_2 e) {
        MainActivityNawtangAllToday.JsonArrayHolder holder = MainActivityNawtangAllToday.jsonArrayHolder;
        e.printStackTrace();

    }
}
