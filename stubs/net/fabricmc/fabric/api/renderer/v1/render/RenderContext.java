// Stand-in for the Fabric Renderer API's RenderContext: each emitted quad goes through every pushed
// transform, is dropped when one returns false, and is kept otherwise.
package net.fabricmc.fabric.api.renderer.v1.render;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.renderer.v1.mesh.MutableQuadView;

public class RenderContext {
    private final List<QuadTransform> transforms = new ArrayList<>();
    public final List<MutableQuadView> quads = new ArrayList<>();

    public void pushTransform(QuadTransform transform) {
        transforms.add(transform);
    }

    public void popTransform() {
        transforms.remove(transforms.size() - 1);
    }

    public void emit(MutableQuadView quad) {
        MutableQuadView emitted = quad.copy();
        for (QuadTransform transform : transforms) {
            if (!transform.transform(emitted)) {
                return;
            }
        }
        quads.add(emitted);
    }

    @FunctionalInterface
    public interface QuadTransform {
        boolean transform(MutableQuadView quad);
    }
}
