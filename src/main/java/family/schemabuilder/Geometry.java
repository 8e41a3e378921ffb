/*
 * Integer grid math for placing a template. Size caps the dimensions and swaps X and Z for quarter
 * turns, and rotate maps a cell inside the template to its rotated position. centered builds the
 * world-space Box that a rotated template occupies at an impact cell, which Box can then test for
 * overlap and containment.
 */
package family.schemabuilder;

public final class Geometry {
    public static final int MAX_TEMPLATE_HEIGHT = 24;

    private Geometry() {
    }

    public record Cell(int x, int y, int z) {
    }

    public record Size(int x, int y, int z) {
        public Size {
            // Each axis must be positive, X and Z at most 32, Y at most MAX_TEMPLATE_HEIGHT, and
            // the volume at most 16,384; 32x16x32 passes, but 32x24x32 (24,576) throws.
            if (x <= 0 || y <= 0 || z <= 0 || x > 32 || y > MAX_TEMPLATE_HEIGHT || z > 32
                    || (long) x * y * z > 16_384) {
                throw new IllegalArgumentException("Template exceeds provisional MVP dimensions");
            }
        }

        public int volume() {
            return x * y * z;
        }

        public Size rotated(int turns) {
            // Odd turns swap X and Z; negative odd turns also give 1 from & 1, so -1 swaps just as
            // 3 does.
            return (turns & 1) == 0 ? this : new Size(z, y, x);
        }
    }

    public record Box(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        public boolean overlaps(Box other) {
            return minX <= other.maxX && maxX >= other.minX
                    && minY <= other.maxY && maxY >= other.minY
                    && minZ <= other.maxZ && maxZ >= other.minZ;
        }

        public boolean contains(Cell cell) {
            return cell.x >= minX && cell.x <= maxX
                    && cell.y >= minY && cell.y <= maxY
                    && cell.z >= minZ && cell.z <= maxZ;
        }
    }

    public static Cell rotate(Cell cell, Size size, int turns) {
        return switch (Math.floorMod(turns, 4)) {
            case 0 -> cell;
            // Example: for a size 4 wide and 2 deep, cell (0,y,0) becomes (1,y,0), which lies
            // inside the rotated 2-by-4 footprint.
            case 1 -> new Cell(size.z - 1 - cell.z, cell.y, cell.x);
            case 2 -> new Cell(size.x - 1 - cell.x, cell.y, size.z - 1 - cell.z);
            default -> new Cell(cell.z, cell.y, size.x - 1 - cell.x);
        };
    }

    public static Box centered(Size size, int turns, Cell impact) {
        Size rotated = size.rotated(turns);
        // Width is halved with floor division, so for width 4 the box spans impact.x-2 to
        // impact.x+1; the impact Y becomes the floor of the box.
        int minX = impact.x - (rotated.x / 2);
        int minZ = impact.z - (rotated.z / 2);
        return new Box(minX, impact.y, minZ,
                minX + rotated.x - 1, impact.y + rotated.y - 1, minZ + rotated.z - 1);
    }

}
