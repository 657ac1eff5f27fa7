// Stand-in for the host (Forge 47), not the real loader: only what this mod calls.
package net.minecraftforge.eventbus.api;

/** The base of every event posted on a bus. */
public class Event {
}
