/*
 * Holds a single static, parameterless method whose body runs no statements.
 */
package net.ralsalia.cameracraft.procedures;

public class SaveCodeProcedure {
	public static void execute() {
	}
}
