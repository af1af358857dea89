// Stand-in for Minecraft 1.20.1's PipeBlock: its side properties.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class PipeBlock extends Block {
    /**
     * There is no up property here, unlike Minecraft's PipeBlock, which has one.
     */
    public static final BooleanProperty f_55148_ = BooleanProperty.m_61465_("north");
    public static final BooleanProperty f_55149_ = BooleanProperty.m_61465_("east");
    public static final BooleanProperty f_55150_ = BooleanProperty.m_61465_("south");
    public static final BooleanProperty f_55151_ = BooleanProperty.m_61465_("west");
    public static final BooleanProperty f_55153_ = BooleanProperty.m_61465_("down");

    public PipeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
