/*
 * Builds objects by reflection and keeps one stored value per type, each in its own HashMap keyed
 * by Class. replace records a substitute class that create constructs in place of the requested
 * type, and set stores a value that get returns; both return this so calls can be chained.
 * Reflection failures in create become IllegalStateException.
 */
package br.com.zenmeren.afp;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.reflect.ConstructorUtils;

/**
 * Factory padrão: cria instâncias do tipo alternativo registrado ou do próprio tipo.
 */
public class DefaultFactory implements Factory {

    private final Map<Class<?>, Class<?>> alternatives = new HashMap<Class<?>, Class<?>>();
    private final Map<Class<?>, Object> values = new HashMap<Class<?>, Object>();

    @Override
    public <T> T create(Class<T> type, Object... parameters) {
        try {
            // With no alternative registered, the requested type itself is constructed, using the
            // constructor that fits the argument types; the cast checks that the result really is
            // a T.
            return type.cast(ConstructorUtils.invokeConstructor(alternatives.getOrDefault(type, type), parameters));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("nao foi possivel criar instancia de " + type.getName(), e);
        }
    }

    @Override
    public <T> T get(Class<T> type) {
        // Yields null when nothing was set for exactly this type.
        return type.cast(values.get(type));
    }

    @Override
    public <T> Factory replace(Class<T> type, Class<? extends T> alternative) {
        alternatives.put(type, alternative);
        return this;
    }

    @Override
    public <T> Factory set(Class<? super T> type, T value) {
        values.put(type, value);
        return this;
    }
}
