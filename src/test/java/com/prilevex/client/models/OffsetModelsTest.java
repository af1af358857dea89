/*
 * Tests how model loading wraps the variants of SpecialOffset blocks and how each wrapper moves or
 * copies quads against its neighbours. Every render uses a fresh bakery, the two fixed quads and a
 * small world built around AT, so the coordinates of vertex 0 show the shift directly: a lantern
 * over layer(3) has vertex 0 at y 0.375, a shift of -0.625. The helpers register each block under
 * a unique name before loading its model, since the registry is shared across the run.
 */
package com.prilevex.client.models;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prilevex.content.blocks.block.BoardsHorizontal;
import com.prilevex.content.blocks.block.Layer;
import com.prilevex.content.blocks.block.Slab;
import com.prilevex.content.blocks.block.SlabLessLayers;
import com.prilevex.content.blocks.block.VerticalSlab;
import com.prilevex.content.blocks.block.directional.SlabDirectionalWaterlogged;
import com.prilevex.content.blocks.block.plants.LichenMoss;
import com.prilevex.core.asset.annotation.SpecialOffset;
import com.prilevex.core.block.builder.SpecialOffsetType;

import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.renderer.v1.mesh.MutableQuadView;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.client.renderer.block.model.BlockModel;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.PipeBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;

import org.junit.jupiter.api.Test;

class OffsetModelsTest {
    /**
     * Y marker with no properties, used to measure vertical shifts.
     */
    @SpecialOffset(offsetType = SpecialOffsetType.Y)
    static class Lantern extends Block {
        Lantern() {
            super(Properties.of());
        }
    }

    /**
     * DUPLICATE_DOWN marker.
     */
    @SpecialOffset(offsetType = SpecialOffsetType.DUPLICATE_DOWN)
    static class Vine extends Block {
        Vine() {
            super(Properties.of());
        }
    }

    /**
     * XYZ marker with a facing, so the sideways shift can be checked against the vertical slab's
     * facing.
     */
    @SpecialOffset(offsetType = SpecialOffsetType.XYZ)
    static class Chair extends Block {
        Chair() {
            super(Properties.of());
        }

        @Override
        protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
            builder.m_61104_(BlockStateProperties.f_61374_);
        }
    }

    /**
     * XZ marker whose facing uses a different property than Chair's.
     */
    @SpecialOffset(offsetType = SpecialOffsetType.XZ)
    static class Shelf extends Block {
        Shelf() {
            super(Properties.of());
        }

        @Override
        protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
            builder.m_61104_(BlockStateProperties.f_61372_);
        }
    }

    /**
     * Vertex 0 is at (1,1,0), so yShift subtracts 1 and the x asserts start from 1.
     */
    private static final MutableQuadView NORTH = new MutableQuadView(Direction.NORTH, 1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0);
    /**
     * A down face, which DUPLICATE_DOWN leaves out of its lowered copy.
     */
    private static final MutableQuadView DOWN = new MutableQuadView(Direction.DOWN, 0, 0, 1, 0, 0, 0, 1, 0, 0, 1, 0, 1);
    /**
     * One above the origin, so the block placed under it sits at the origin.
     */
    private static final BlockPos AT = new BlockPos(0, 1, 0);
    private static final Block LAYER = new Layer(Properties.of());
    private static final Block SLAB = new Slab(Properties.of());
    private static final Block VERTICAL_SLAB = new VerticalSlab(Properties.of());
    private static final Block LICHEN_MOSS = new LichenMoss(Properties.of());
    /**
     * A plain slab with no layer count, which still lowers decor by half a block.
     */
    private static final BlockState BOTTOM_STONE_SLAB = new SlabBlock(Properties.of()).m_49966_().m_61124_(BlockStateProperties.f_61397_, SlabType.BOTTOM);
    /**
     * Counter that gives every loaded block a new name, so no id repeats within a run.
     */
    private static int ids;

    /** Registers the block and loads a plain model for its variant through the bakery. */
    private static UnbakedModel load(ModelBakery bakery, Block block, String variant) {
        // Variant "" is the block model that may be wrapped; inventory variants stay plain.
        ModelResourceLocation id = new ModelResourceLocation("test", "block" + ids++, variant);
        // Registering under the model's path ties this block to the model loaded next.
        BuiltInRegistries.f_256975_.register(new ResourceLocation("test", id.m_135815_()), block);
        bakery.putModel(id, new BlockModel(List.of(new ResourceLocation("parent", id.m_135815_())), NORTH, DOWN));
        // The parent stays queued whether or not the model was wrapped, because OffsetUnbakedModel
        // reports the wrapped dependencies.
        assertTrue(bakery.f_119210_.contains(new ResourceLocation("parent", id.m_135815_())));
        // Returns the stored entry: a wrapper class or the plain BlockModel.
        return bakery.f_119212_.get(id);
    }

    private static List<MutableQuadView> render(BlockState state, Level level) {
        ModelBakery bakery = new ModelBakery();
        load(bakery, state.m_60734_(), "");
        RenderContext context = new RenderContext();
        // A fresh bakery holds only this model, so the first baked value is it; the random
        // supplier is fixed at 0.5.
        bakery.bakeModels().values().iterator().next().emitBlockQuads(level, state, AT, () -> () -> 0.5f, context);
        return context.quads;
    }

    private static Level world(BlockState below, Direction side, BlockState beside) {
        Level level = new Level();
        // The block below is always set; the side neighbour is optional, so decor-only cases pass
        // null.
        level.setBlock(AT.m_7495_(), below);
        if (side != null) {
            level.setBlock(AT.m_5484_(side, 1), beside);
        }
        return level;
    }

    private static float yShift(BlockState below) {
        // Vertex 0 starts at y 1; subtracting 1 leaves the shift, for example 0.375 - 1 = -0.625
        // over layer(3).
        return render(new Lantern().m_49966_(), world(below, null, null)).get(0).y(0) - 1;
    }

    /**
     * Both helpers set values through the classes' own property constants.
     */
    private static BlockState verticalSlab(Direction facing, int layers) {
        return VERTICAL_SLAB.m_49966_().m_61124_(BlockStateProperties.f_61374_, facing).m_61124_(VerticalSlab.LAYERS, layers);
    }

    private static BlockState layer(int layers) {
        return LAYER.m_49966_().m_61124_(BlockStateProperties.f_61417_, layers);
    }

    @Test
    void putModelWrapsTheVariantsOfOffsetBlocksAndKeepsTheOthersPlain() {
        // Each annotated block gets its wrapper and Slab, without SpecialOffset, keeps a
        // BlockModel; an inventory variant and an id with no registered block also stay plain.
        ModelBakery bakery = new ModelBakery();
        Map<Block, Class<?>> wrappers = Map.of(new Lantern(), DecorUnbakedModel.class, LICHEN_MOSS, XYZUnbakedModel.class, new Shelf(), XZUnbakedModel.class, new Vine(), DuplicateDownUnbakedModel.class, SLAB, BlockModel.class);
        wrappers.forEach((block, wrapper) -> assertEquals(wrapper, load(bakery, block, "").getClass()));
        assertInstanceOf(BlockModel.class, load(bakery, new Lantern(), "inventory"));
        // No block is registered under test:unknown, so nothing marks it.
        bakery.putModel(new ModelResourceLocation("test", "unknown", ""), new BlockModel(List.of(), NORTH));
        assertInstanceOf(BlockModel.class, bakery.f_119212_.get(new ModelResourceLocation("test", "unknown", "")));
    }

    @Test
    void decorRestsOnThePartialBlockBelow() {
        // Bottom half with 3 of 8 layers, the same drop as layer(3).
        BlockState bottomSlab = SLAB.m_49966_().m_61124_(Slab.TYPE_UPDOWN, Half.BOTTOM).m_61124_(Slab.LAYERS, 3);
        assertEquals(-0.5f, yShift(BOTTOM_STONE_SLAB));
        assertEquals(-0.625f, yShift(layer(3)));
        assertEquals(-0.625f, yShift(bottomSlab));
        // SlabLessLayers with 3 layers lowers by 0.5, not 0.625 like Slab with 3.
        assertEquals(-0.5f, yShift(new SlabLessLayers(Properties.of()).m_49966_().m_61124_(SlabLessLayers.TYPE_UPDOWN, Half.BOTTOM).m_61124_(SlabLessLayers.LAYERS, 3)));
        // BoardsHorizontal has no layer count; its bottom half alone gives -0.53125.
        assertEquals(-0.53125f, yShift(new BoardsHorizontal(Properties.of()).m_49966_().m_61124_(SlabDirectionalWaterlogged.TYPE_UPDOWN, Half.BOTTOM)));
        // A full layer stack, a top slab and air leave decor where it is.
        assertEquals(0f, yShift(layer(8)));
        assertEquals(0f, yShift(bottomSlab.m_61124_(Slab.TYPE_UPDOWN, Half.TOP)));
        assertEquals(0f, yShift(Blocks.f_50016_.m_49966_()));
    }

    @Test
    void xyzMovesDownOntoTheLayerAndSidewaysOnlyAgainstAMatchingVerticalSlab() {
        // Chair faces east, with the vertical slab placed on its west side.
        BlockState chair = new Chair().m_49966_().m_61124_(BlockStateProperties.f_61374_, Direction.EAST);
        // layer(2) lowers y from 1 to 0.25 and the matching east-facing 4-layer slab moves x from
        // 1 to 0.75.
        MutableQuadView quad = render(chair, world(layer(2), Direction.WEST, verticalSlab(Direction.EAST, 4))).get(0);
        assertEquals(0.75f, quad.x(0));
        assertEquals(0.25f, quad.y(0));
        // Same floor with the slab facing north: y still drops but x stays 1.
        quad = render(chair, world(layer(2), Direction.WEST, verticalSlab(Direction.NORTH, 4))).get(0);
        assertEquals(1f, quad.x(0));
        assertEquals(0.25f, quad.y(0));
    }

    @Test
    void lichenMossFollowsItsFirstSideAndMovesDownOnlyWhenDownIsSet() {
        // Sides f_55148_ and f_55149_ are set, named north and east; down is unset here.
        BlockState northAndEast = LICHEN_MOSS.m_49966_().m_61124_(PipeBlock.f_55148_, true).m_61124_(PipeBlock.f_55149_, true);
        Level level = world(layer(2), Direction.NORTH, verticalSlab(Direction.SOUTH, 1));
        // Both neighbours are 1-layer vertical slabs facing the moss; only the north one moves it.
        level.setBlock(AT.m_5484_(Direction.EAST, 1), verticalSlab(Direction.WEST, 1));
        MutableQuadView quad = render(northAndEast, level).get(0);
        // z shifts by -0.875 toward the north slab while x stays 1, so the east slab is ignored; y
        // stays 1 without down.
        assertEquals(List.of(1f, 1f, -0.875f), List.of(quad.x(0), quad.y(0), quad.z(0)));
        // Setting down adds the drop onto layer(2), y 0.25, and the north shift stays.
        quad = render(northAndEast.m_61124_(PipeBlock.f_55153_, true), level).get(0);
        assertEquals(List.of(1f, 0.25f, -0.875f), List.of(quad.x(0), quad.y(0), quad.z(0)));
    }

    @Test
    void xzShiftsAgainstAMatchingVerticalSlabOnly() {
        BlockState shelf = new Shelf().m_49966_().m_61124_(BlockStateProperties.f_61372_, Direction.EAST);
        // East-facing shelf with a matching 3-layer slab on its west: x moves from 1 to 0.5.
        assertEquals(0.5f, render(shelf, world(layer(2), Direction.WEST, verticalSlab(Direction.EAST, 3))).get(0).x(0));
        // A south-facing slab on the same side does not match, so x stays 1.
        assertEquals(1f, render(shelf, world(layer(2), Direction.WEST, verticalSlab(Direction.SOUTH, 3))).get(0).x(0));
    }

    @Test
    void duplicateDownHangsASpreadCopyWithoutDownFacesOverABottomSlab() {
        // Over a bottom stone slab the vine emits its two quads plus a third.
        List<MutableQuadView> quads = render(new Vine().m_49966_(), world(BOTTOM_STONE_SLAB, null, null));
        // The third is the north quad moved down one block with its lower vertices pushed out by
        // 0.03; the down face is not copied.
        assertEquals(List.of(NORTH.toString(), DOWN.toString(), "NORTH [1.0, 0.0, 0.0, 1.03, -1.0, -0.03, -0.03, -1.0, -0.03, 0.0, 0.0, 0.0]"), quads.stream().map(Object::toString).toList());
        // Over air only the original quads remain.
        quads = render(new Vine().m_49966_(), world(Blocks.f_50016_.m_49966_(), null, null));
        assertEquals(List.of(NORTH.toString(), DOWN.toString()), quads.stream().map(Object::toString).toList());
    }

    @Test
    void shiftHueAndBrightnessWrapsTheHueCapsBrightnessAndKeepsAlpha() {
        // The alpha byte 0x80 is kept while the colour bytes change.
        assertEquals(0x80ff9900, new DuplicateDownBakedModel(null).shiftHueAndBrightness(0x80ff0099, 0.2f, 2f));
    }
}
