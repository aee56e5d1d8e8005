/*
 * Holds one shared Factory and one Factory per profile name, all guarded by a single lock.
 * getFactory() lazily installs a DefaultFactory, and reset clears only the shared one, not the
 * profile ones.
 */
package br.com.zenmeren.afp;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Obtem o Factory configurado
 */
public abstract class FactoryUtil {

    private final static Map<String, Factory> PROFILE_INSTANCES = new HashMap<String, Factory>();
    private final static Object LOCK = new Object();

    private static Factory instance;

    /**
     * Unlike getFactory(profile), this does not check the name, and it replaces any earlier entry.
     */
    public static void setup(String profile, Factory factory) {
        synchronized (LOCK) {
            PROFILE_INSTANCES.put(profile, factory);
        }
    }

    public static Factory getFactory() {
        synchronized (LOCK) {
            if (instance == null) {
                // The nested synchronized in setup reacquires the LOCK this thread already holds.
                setup(new DefaultFactory());
            }
            return instance;
        }
    }

    public static void setup(Factory factory) {
        synchronized (LOCK) {
            instance = factory;
        }
    }

    public static void reset() {
        synchronized (LOCK) {
            instance = null;
        }
    }

    public static Factory getFactory(String profile) {
        assertProfileNotBlank(profile);
        Factory result;

        synchronized (LOCK) {
            result = PROFILE_INSTANCES.get(profile);
            // The lookup and the store run under one lock, so concurrent callers asking for the
            // same profile get the same instance.
            if (result == null) {
                result = new DefaultFactory();
                PROFILE_INSTANCES.put(profile, result);
            }
        }
        return result;
    }

    private static void assertProfileNotBlank(String profile) {
        if (StringUtils.isBlank(profile)) {
            throw new IllegalArgumentException("profile informado nao pode ser nulo");
        }
    }

}
