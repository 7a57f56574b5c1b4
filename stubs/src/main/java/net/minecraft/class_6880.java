package net.minecraft;

/** Stand-in for Minecraft's RegistryEntry: a holder of a value. */
public interface class_6880<T> {
    T comp_349();

    /** Stand-in for RegistryEntry.Reference. */
    record class_6883<T>(T comp_349) implements class_6880<T> {
    }
}
