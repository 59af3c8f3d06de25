package unnamed;

import android.app.Notification;
import android.os.Bundle;

/**
 * Every member takes or returns an android.app.Notification. One overload reads an entry by index.
 */
interface bv {
    Notification a(br builder, bs extender);

    Bundle a(Notification notification);

    bn a(Notification notification, int index);

    int b(Notification notification);

    String c(Notification notification);

    boolean d(Notification notification);

    String e(Notification notification);

    boolean f(Notification notification);

    String g(Notification notification);
}
