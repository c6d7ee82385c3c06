// Stand-in for the host (Minecraft).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.ShulkerBoxBlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;

/**
 * Blocks here hold only a block-entity factory, with no properties, sounds or shapes.
 */
public class Blocks {
    public static final Block f_50016_ = new Block(null);
    public static final Block f_50069_ = new Block(null);
    public static final Block f_50087_ = new Block(ChestBlockEntity::new);
    public static final Block f_50456_ = new Block(ShulkerBoxBlockEntity::new);
    public static final Block f_50095_ = new Block(SignBlockEntity::new);
    // The plants GiantFigureEntity clears.
    public static final Block f_50034_ = new Block(null);
    public static final Block f_50035_ = new Block(null);
    public static final Block f_50071_ = new Block(null);
    public static final Block f_50111_ = new Block(null);
    public static final Block f_50112_ = new Block(null);
    public static final Block f_50115_ = new Block(null);
    public static final Block f_50120_ = new Block(null);
    public static final Block f_50121_ = new Block(null);
    public static final Block f_50359_ = new Block(null);
    public static final Block f_50360_ = new Block(null);
}
