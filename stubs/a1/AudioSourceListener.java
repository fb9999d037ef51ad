// Stand-in for the audio source's listener type: a marker an AudioSourceController holds.
package a1;

public interface AudioSourceListener {
}
