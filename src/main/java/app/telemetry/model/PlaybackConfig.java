package app.telemetry.model;

import java.util.List;

/** The feed settings' playback values, as AdConfigParser sets them. */
public class PlaybackConfig {
    private int index;
    private int volume;
    private int delay;
    private int speed;
    private int pitch;
    private int gain;
    private int count;
    private int mode;
    private int level;
    private int retries;
    private int loop;
    private int flags;
    private int priority;
    private int repeat;
    private int timestamp;
    private int frameCount;
    private List<String> channel;
    private long duration;
    private int scale;
    private int tags;
    private int weight;
    private List<String> minLength;

    public void setIndex(int index) { this.index = index; }
    public void setVolume(int volume) { this.volume = volume; }
    public void setDelay(int delay) { this.delay = delay; }
    public void setSpeed(int speed) { this.speed = speed; }
    public void setPitch(int pitch) { this.pitch = pitch; }
    public void setGain(int gain) { this.gain = gain; }
    public void setCount(int count) { this.count = count; }
    public void setMode(int mode) { this.mode = mode; }
    public void setLevel(int level) { this.level = level; }
    public void setRetries(int retries) { this.retries = retries; }
    public void setLoop(int loop) { this.loop = loop; }
    public void setFlags(int flags) { this.flags = flags; }
    public void setPriority(int priority) { this.priority = priority; }
    public void setRepeat(int repeat) { this.repeat = repeat; }
    public void setTimestamp(int timestamp) { this.timestamp = timestamp; }
    public void setFrameCount(int frameCount) { this.frameCount = frameCount; }
    public void setChannel(List<String> channel) { this.channel = channel; }
    public void setDuration(long duration) { this.duration = duration; }
    public void setScale(int scale) { this.scale = scale; }
    public void setTags(int tags) { this.tags = tags; }
    public void setWeight(int weight) { this.weight = weight; }
    public void setMinLength(List<String> minLength) { this.minLength = minLength; }
}
