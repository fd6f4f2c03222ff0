package app.model2;

import app.support.ChannelDefaults;

/**
 * Abstract subclass of ChannelDefaults that adds no members of its own.
 */
public abstract class BaseModel extends ChannelDefaults {}
