/*
 * Loads a class by name relative to the owner class, returning null instead of throwing when the
 * class cannot be found.
 */
package classloading;

import java.security.AccessController;
import java.security.PrivilegedAction;

public final class ClassLoading {
    public static Class loadClass(Class owner, final String className) {
        try {
            ClassLoader classLoader;
            // A null loader means the owner came from the bootstrap loader, so lookup falls back
            // to Class.forName inside a privileged action, whose own failures also give null.
            if ((classLoader = owner.getClassLoader()) != null) {
                Class loaded = classLoader.loadClass(className);
                return loaded;
            }

            Class resolved = (Class) AccessController.doPrivileged(new PrivilegedAction<Object>() {
                @Override
                public final Object run() {
                    try {
                        return Class.forName(className);
                    } catch (Exception e) {
                        return null;
                    }
                }
            });
            return resolved;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
