// Stand-in for com.google.firebase.sessions.FirebaseSessionsRegistrar of firebase-sessions, which is not in the build: the component factories by their shrunk names; there is no sessions backend here, so each makes a plain placeholder.
package com.google.firebase.sessions;

public class FirebaseSessionsRegistrar {
    public static Object a(o7.o_2 container) {
        return new Object();
    }

    public static Object b(o7.o_2 container) {
        return new Object();
    }

    public static Object c(o7.o_2 container) {
        return new Object();
    }

    public static Object d(o7.o_2 container) {
        return new Object();
    }

    public static Object e(o7.o_2 container) {
        return new Object();
    }

    public static Object f(o7.o_2 container) {
        return new Object();
    }
}
