// Stand-in for FML's net.neoforged.fml.common.asm.enumextension.EnumProxy: not the real class. The
// stand-in loader extends the enum for each entry of a mod's enumextensions.json, which makes the value
// from this proxy's parameters.
package net.neoforged.fml.common.asm.enumextension;

import java.lang.reflect.Constructor;
import java.util.Arrays;

import org.apache.commons.lang3.ClassUtils;

public class EnumProxy<T> {
    private final Class<T> enumClass;
    private final Object[] parameters;
    private T value;

    public EnumProxy(Class<T> enumClass, Object... parameters) {
        this.enumClass = enumClass;
        this.parameters = parameters;
    }

    public synchronized void extend() throws ReflectiveOperationException {
        if (value != null) {
            return;
        }
        Class<?>[] types = ClassUtils.toClass(parameters);
        Constructor<?> constructor = Arrays.stream(enumClass.getDeclaredConstructors())
                .filter(c -> ClassUtils.isAssignable(types, c.getParameterTypes(), true))
                .findFirst().orElseThrow(() -> new NoSuchMethodException(enumClass.getName() + Arrays.toString(types)));
        constructor.setAccessible(true);
        value = enumClass.cast(constructor.newInstance(parameters));
    }

    public synchronized T getValue() {
        if (value == null) {
            throw new IllegalStateException("Enum " + enumClass.getName() + " was not extended with this value");
        }
        return value;
    }
}
