// Stand-in for Mojang's brigadier library, not the real one: a plain holder.
package com.mojang.brigadier;

public class CommandDispatcher<S> {
}
