/*
 * Declares the marker that model loading reads at run time; a block class without it, such as
 * Slab, keeps plain models.
 */
package com.prilevex.core.asset.annotation;

import com.prilevex.core.block.builder.SpecialOffsetType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a block class whose block models are wrapped on load so that they follow the partial
 * blocks around them; the offset type picks the wrapper.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SpecialOffset {
    /**
     * Required, with no default.
     */
    SpecialOffsetType offsetType();
}
