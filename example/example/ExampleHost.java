// The example host: does the game's and Forge's part around the mod, with the stand-ins in stubs/, and
// prints what the mod's own classes give back at each step.
package example;

import architectury_inject_ConquestReforgedForgeFabric_common_9ad224a7214d4293aa56c8b109ac2869_99372b8a05a12aa41c5b4d7423a993a3ba26929e4997ccb5c303234bcfc248c3ConquestReforgedcommon1201129devjar.PlatformMethods;
import com.prilevex.ModCompatibilityHandler;
import com.prilevex.ModEntry;
import com.prilevex.client.events.BlockPicker;
import com.prilevex.client.models.DuplicateDownBakedModel;
import com.prilevex.content.blocks.block.BoardsHorizontal;
import com.prilevex.content.blocks.block.Layer;
import com.prilevex.content.blocks.block.Slab;
import com.prilevex.content.blocks.block.SlabLessLayers;
import com.prilevex.content.blocks.block.VerticalSlab;
import com.prilevex.content.blocks.block.plants.LichenMoss;
import com.prilevex.core.asset.annotation.SpecialOffset;
import com.prilevex.core.block.builder.SpecialOffsetType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.renderer.v1.mesh.MutableQuadView;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.block.model.BlockModel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.PipeBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;

public class ExampleHost {
    /**
     * Marked Y, so its block variant is wrapped as decor; in main it stands on the 3-layer bottom
     * slab at (0,0,0), which OffsetModelsTest shows lowers decor by 0.625.
     */
    @SpecialOffset(offsetType = SpecialOffsetType.Y)
    public static class Lantern extends Block {
        public Lantern(BlockBehaviour.Properties properties) {
            super(properties);
        }
    }

    /**
     * Marked XZ; its facing lets the XZ wrapper compare against the vertical slab at (3,1,0), west
     * of the sign placed facing east.
     */
    @SpecialOffset(offsetType = SpecialOffsetType.XZ)
    public static class WallSign extends Block {
        public WallSign(BlockBehaviour.Properties properties) {
            super(properties);
        }

        @Override
        protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
            // Declares the facing that the render step sets to EAST.
            builder.m_61104_(BlockStateProperties.f_61374_);
        }
    }

    /**
     * Marked DUPLICATE_DOWN; over the bottom stone slab at (6,0,0) OffsetModelsTest shows it gains
     * a lowered copy of its north face.
     */
    @SpecialOffset(offsetType = SpecialOffsetType.DUPLICATE_DOWN)
    public static class HangingVine extends Block {
        public HangingVine(BlockBehaviour.Properties properties) {
            super(properties);
        }
    }

    /**
     * Runs the steps in game order: mod list, mod construction, load complete, block registration,
     * model loading and baking, rendering, picking and data pack reload; later steps read state
     * that earlier ones left on Minecraft and the registries.
     */
    public static void main(String[] args) {
        // Arguments replace the loaded mod ids; the default list includes wings, which ModJobsTest
        // shows makes load complete clear the client level and a failed reload halt the server.
        ModList.get().setLoaded(args.length > 0 ? args : new String[] {"conquest", "wings"});
        // Constructing the entry class is the mod's construction step; only its name is printed.
        System.out.println("constructed " + new ModEntry().getClass().getSimpleName());
        Minecraft minecraft = Minecraft.m_91087_();
        // Gives the client a level before load complete, so the printed check shows whether the
        // handler cleared it.
        minecraft.f_91073_ = new Level();
        // Subscriptions come before the posts below, or the handlers would not see those events.
        EventBus.subscribe(ModCompatibilityHandler.class);
        EventBus.subscribe(BlockPicker.class);
        EventBus.MOD.post(new FMLLoadCompleteEvent());
        System.out.println("load complete, client level cleared: " + (minecraft.f_91073_ == null));

        // Insertion order keeps registration, model loading and the printed lines in the order
        // listed.
        Map<String, Block> blocks = new LinkedHashMap<>();
        blocks.put("layer", new Layer(BlockBehaviour.Properties.of()));
        blocks.put("slab", new Slab(BlockBehaviour.Properties.of()));
        blocks.put("slab_less_layers", new SlabLessLayers(BlockBehaviour.Properties.of()));
        blocks.put("vertical_slab", new VerticalSlab(BlockBehaviour.Properties.of()));
        blocks.put("boards_horizontal", new BoardsHorizontal(BlockBehaviour.Properties.of()));
        blocks.put("lichen_moss", new LichenMoss(BlockBehaviour.Properties.of()));
        blocks.put("lantern", new Lantern(BlockBehaviour.Properties.of()));
        blocks.put("wall_sign", new WallSign(BlockBehaviour.Properties.of()));
        blocks.put("hanging_vine", new HangingVine(BlockBehaviour.Properties.of()));
        // A plain SlabBlock without SpecialOffset, used as the bottom slab under the hanging vine.
        blocks.put("stone_slab", new SlabBlock(BlockBehaviour.Properties.of()));
        // Each block is registered under the same name as its model ids built below, the way the
        // tests register before loading a model.
        blocks.forEach((name, block) -> BuiltInRegistries.f_256975_.register(new ResourceLocation("conquest", name), block));

        ModelBakery bakery = new ModelBakery();
        // Vertex 0 of the north quad is at (1,1,0), so the printed quads show each shift as a
        // change from those values.
        MutableQuadView north = new MutableQuadView(Direction.NORTH, 1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0);
        MutableQuadView down = new MutableQuadView(Direction.DOWN, 0, 0, 1, 0, 0, 0, 1, 0, 0, 1, 0, 1);
        for (String name : blocks.keySet()) {
            // Variant "" is the model that gets wrapped; both quads are given so DUPLICATE_DOWN
            // can show which faces it copies.
            bakery.putModel(new ModelResourceLocation("conquest", name, ""), new BlockModel(List.of(new ResourceLocation("block/cube")), north, down));
        }
        // An inventory variant stays a plain BlockModel even for an offset block, so the lantern
        // prints both kinds.
        bakery.putModel(new ModelResourceLocation("conquest", "lantern", "inventory"), new BlockModel(List.of(new ResourceLocation("item/generated")), north));
        // Baking runs every stored unbaked model, so wrapped entries come back as their offset
        // baked models.
        Map<ResourceLocation, BakedModel> baked = bakery.bakeModels();
        // Prints the stored unbaked type next to the baked type; a baked model reporting
        // isVanillaAdapter is printed as plain.
        bakery.f_119212_.forEach((id, model) -> System.out.println("model " + id + ": " + model.getClass().getSimpleName() + ", baked " + (baked.get(id).isVanillaAdapter() ? "plain" : baked.get(id).getClass().getSimpleName())));
        // Parents stay queued for wrapped and plain models alike, because OffsetUnbakedModel
        // passes its dependency query to the wrapped model.
        System.out.println("queued dependencies: " + bakery.f_119210_);

        // A separate level for rendering; its blocks are the neighbours the offset models look up.
        Level level = new Level();
        // Bottom half with 3 of 8 layers; it is both the lantern's floor and the block the
        // ctrl-pick targets.
        BlockState slabBelow = blocks.get("slab").m_49966_().m_61124_(Slab.TYPE_UPDOWN, Half.BOTTOM).m_61124_(Slab.LAYERS, 3);
        level.setBlock(new BlockPos(0, 0, 0), slabBelow);
        // Four layers under the lichen moss at (2,1,0).
        level.setBlock(new BlockPos(2, 0, 0), blocks.get("layer").m_49966_().m_61124_(BlockStateProperties.f_61417_, 4));
        // North of the moss, facing south with 2 layers; the moss's north side is set, so this is
        // the slab it can follow.
        level.setBlock(new BlockPos(2, 1, -1), blocks.get("vertical_slab").m_49966_().m_61124_(BlockStateProperties.f_61374_, Direction.SOUTH).m_61124_(VerticalSlab.LAYERS, 2));
        // West of the wall sign at (4,1,0) and facing east, the pairing that moves an east-facing
        // XZ block in OffsetModelsTest.
        level.setBlock(new BlockPos(3, 1, 0), blocks.get("vertical_slab").m_49966_().m_61124_(BlockStateProperties.f_61374_, Direction.EAST).m_61124_(VerticalSlab.LAYERS, 3));
        level.setBlock(new BlockPos(6, 0, 0), blocks.get("stone_slab").m_49966_().m_61124_(BlockStateProperties.f_61397_, SlabType.BOTTOM));
        // Each call emits one state's quads against this level and prints them.
        render(level, baked, "lantern", new BlockPos(0, 1, 0), blocks.get("lantern").m_49966_());
        // North and down set, so the moss can follow the vertical slab and drop onto the layer
        // below.
        render(level, baked, "lichen_moss", new BlockPos(2, 1, 0), blocks.get("lichen_moss").m_49966_().m_61124_(PipeBlock.f_55148_, true).m_61124_(PipeBlock.f_55153_, true));
        render(level, baked, "wall_sign", new BlockPos(4, 1, 0), blocks.get("wall_sign").m_49966_().m_61124_(BlockStateProperties.f_61374_, Direction.EAST));
        render(level, baked, "hanging_vine", new BlockPos(6, 1, 0), blocks.get("hanging_vine").m_49966_());

        // Creative flag and hotbar slot 2, the same setup as ModJobsTest's ready player.
        Player player = new Player(level);
        player.m_150110_().f_35937_ = true;
        player.m_150109_().f_35977_ = 2;
        minecraft.f_91074_ = player;
        // The hit points at the 3-layer slab placed above.
        minecraft.f_91077_ = new BlockHitResult(new BlockPos(0, 0, 0));
        // Ctrl is read from this static flag, which stays set until it is cleared after the first
        // pick.
        Screen.controlDown = true;
        // True means the picker cancelled the event; ModJobsTest shows the hand then holds the
        // slab with its state in BlockStateTag, and slot 38 is sent for hotbar slot 2.
        boolean cancelled = EventBus.FORGE.post(new InputEvent.InteractionKeyMappingTriggered(true));
        System.out.println("ctrl-pick on a 3-layer slab, cancelled: " + cancelled + ", hand: " + player.m_21120_(InteractionHand.MAIN_HAND) + ", slot sent: " + minecraft.f_91072_.sentSlot);
        // Without ctrl the event is not cancelled; the hand still holds the stack from the
        // ctrl-pick.
        Screen.controlDown = false;
        cancelled = EventBus.FORGE.post(new InputEvent.InteractionKeyMappingTriggered(true));
        System.out.println("pick without ctrl, cancelled: " + cancelled + (cancelled ? "" : ", nothing picked"));

        MinecraftServer server = new MinecraftServer();
        // Passing false reports a failed reload; with wings loaded, ModJobsTest shows this halts
        // the server.
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.invoker().endDataPackReload(server, null, false);
        System.out.println("data pack reload failed, server still running: " + server.m_130010_());

        // ModJobsTest expects forge here.
        System.out.println("platform target: " + PlatformMethods.getCurrentTarget());
        // OffsetModelsTest expects 0x80ff9900 for these arguments, with alpha 0x80 unchanged; only
        // the colour method is used, so the model is built around null.
        System.out.println("0x80ff0099 hue +0.2, brightness x2: 0x" + Integer.toHexString(new DuplicateDownBakedModel(null).shiftHueAndBrightness(0x80ff0099, 0.2f, 2f)));
    }

    /**
     * Renders one state through the conquest block model of that name, with neighbours read from
     * level, and prints every quad the context collected.
     */
    private static void render(Level level, Map<ResourceLocation, BakedModel> baked, String name, BlockPos pos, BlockState state) {
        RenderContext context = new RenderContext();
        // The innermost supplier always gives 0.5, so any random draw the model makes is the same
        // on every run.
        baked.get(new ModelResourceLocation("conquest", name, "")).emitBlockQuads(level, state, pos, () -> () -> 0.5f, context);
        System.out.println("render " + name + " at " + pos + ":");
        context.quads.forEach(quad -> System.out.println("  " + quad));
    }
}
