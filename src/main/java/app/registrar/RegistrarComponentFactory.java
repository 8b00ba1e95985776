/*
 * Serves as an f_2 factory whose b method builds one Firebase component object, chosen by the
 * index that each of the five shared constants carries. TRANSPORT, INSTALLATIONS and MESSAGING
 * hand the container to the matching registrar's a method. SESSION builds an a8.e_2 from values
 * taken out of the container, and DEFAULT assembles a k8.b_2.
 */
package app.registrar;

import android.content.Context;

import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import f7.d_2;
import f7.f_2;

import java.util.Set;

import k8.c_2;

public final class RegistrarComponentFactory implements f_2 {

    public static final RegistrarComponentFactory DEFAULT = new RegistrarComponentFactory(4);


    public static final RegistrarComponentFactory MESSAGING = new RegistrarComponentFactory(3);


    public static final RegistrarComponentFactory INSTALLATIONS = new RegistrarComponentFactory(2);


    public static final RegistrarComponentFactory SESSION = new RegistrarComponentFactory(1);


    public static final RegistrarComponentFactory TRANSPORT = new RegistrarComponentFactory(0);

    /**
     * Selects the branch in b. Values 0 to 3 pick a specific case, and any other value, including
     * DEFAULT's 4, takes the default branch.
     */
    public final int index;

    public RegistrarComponentFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object b(d_2 componentContainer) {
        switch (this.index) {
            case 0:
                return TransportRegistrar.a(componentContainer);
            case 1:
                // Built from the container's Context, the e() value of its z6.e_2, and the
                // container's c and g lookups for a8.f_2 and k8.g_2.
                return new a8.e_2((Context) componentContainer.a(Context.class), ((z6.e_2) componentContainer.a(z6.e_2.class)).e(), componentContainer.c(a8.f_2.class), componentContainer.g(k8.g_2.class));
            case 2:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            case 3:
                return FirebaseMessagingRegistrar.a(componentContainer);
            default:
                Set set = componentContainer.c(k8.d_2.class);
                // Lazily creates the shared instance with double-checked locking
                c_2 instance = c_2.s;
                if (instance == null) {
                    synchronized (c_2.class) {
                        instance = c_2.s;
                        if (instance == null) {
                            instance = new c_2(0, null);
                            c_2.s = instance;
                        }
                    }
                }
                // Pairs the set of k8.d_2 taken from the container with the single c_2 instance
                // shared across all calls.
                return new k8.b_2(set, instance);
        }
    }
}
