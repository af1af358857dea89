// Stand-in for the Fabric Renderer API's MutableQuadView: four vertices and a nominal face.
package net.fabricmc.fabric.api.renderer.v1.mesh;

import java.util.Arrays;

import net.minecraft.core.Direction;

public class MutableQuadView {
    private final Direction nominalFace;
    private final float[] positions;

    /** positions holds x, y and z of each of the four vertices in turn. */
    public MutableQuadView(Direction nominalFace, float... positions) {
        this.nominalFace = nominalFace;
        this.positions = Arrays.copyOf(positions, 12);
    }

    public MutableQuadView copy() {
        return new MutableQuadView(nominalFace, positions);
    }

    public Direction nominalFace() {
        return nominalFace;
    }

    public float x(int vertex) {
        return positions[vertex * 3];
    }

    public float y(int vertex) {
        return positions[vertex * 3 + 1];
    }

    public float z(int vertex) {
        return positions[vertex * 3 + 2];
    }

    public MutableQuadView pos(int vertex, float x, float y, float z) {
        positions[vertex * 3] = x;
        positions[vertex * 3 + 1] = y;
        positions[vertex * 3 + 2] = z;
        return this;
    }

    @Override
    public String toString() {
        return nominalFace + " " + Arrays.toString(positions);
    }
}
