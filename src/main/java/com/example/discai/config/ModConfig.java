/*
 * Builds the common config spec once, in a static block, defining one boolean option that defaults
 * to true.
 */
package com.example.discai.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The common config, registered by DiscAIMod.
 */
public class ModConfig {
    public static final ForgeConfigSpec COMMON_SPEC;
    public static final Common COMMON;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // Common must define its entries on the builder before build is called, or the spec would
        // lack them.
        COMMON = new Common(builder);
        COMMON_SPEC = builder.build();
    }

    public static class Common {
        public final ForgeConfigSpec.BooleanValue showUpdateScreen;

        Common(ForgeConfigSpec.Builder builder) {
            showUpdateScreen = builder
                    .comment("Open the update screen when a newer release is out")
                    .define("showUpdateScreen", true);
        }
    }
}
