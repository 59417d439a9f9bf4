// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    public static ResourceLocation tryParse(String id) {
        String[] parts = id.split(":");
        return !id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+") ? null
                : parts.length == 1 ? fromNamespaceAndPath("minecraft", id) : fromNamespaceAndPath(parts[0], parts[1]);
    }

    public String toString() { return namespace + ":" + path; }
}
