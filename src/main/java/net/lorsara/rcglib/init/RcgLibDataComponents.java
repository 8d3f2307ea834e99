/*
 * Declares two integer item data components in the rcg_lib namespace, each saved to disk and sent
 * to clients as a var-int.
 */
package net.lorsara.rcglib.init;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.util.ExtraCodecs;
import net.lorsara.rcglib.registration.impl.DataComponentDeferredRegister;
import net.lorsara.rcglib.registration.impl.DeferredDataComponent;

public class RcgLibDataComponents {
    public static final DataComponentDeferredRegister REGISTER = new DataComponentDeferredRegister("rcg_lib");

    /**
     * The save codec accepts only values of 1 or more.
     */
    public static final DeferredDataComponent<DataComponentType<Integer>> MAX_EAT = REGISTER.register("max_eat", integerBuilder -> integerBuilder.persistent(ExtraCodecs.POSITIVE_INT).networkSynchronized(ByteBufCodecs.VAR_INT));
    /**
     * The save codec accepts zero and up, unlike MAX_EAT.
     */
    public static final DeferredDataComponent<DataComponentType<Integer>> EAT = REGISTER.register("eat", integerBuilder -> integerBuilder.persistent(ExtraCodecs.NON_NEGATIVE_INT).networkSynchronized(ByteBufCodecs.VAR_INT));
}
