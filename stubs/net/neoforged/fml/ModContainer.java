// Stand-in for FML's ModContainer, as a type only.
package net.neoforged.fml;

public class ModContainer {
}
