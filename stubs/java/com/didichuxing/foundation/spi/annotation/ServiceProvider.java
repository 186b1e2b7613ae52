// Stand-in for the SPI framework: marks a class as a provider of the given interface. build.sh lists each marked
// class under META-INF/services/<interface>, as the framework's annotation processor does; ServiceLoader reads it.
package com.didichuxing.foundation.spi.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceProvider {
    Class<?>[] value();
}
