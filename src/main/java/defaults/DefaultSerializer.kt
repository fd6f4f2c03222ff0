package defaults

/** Made by the configs' factory (its case 20); no caller reads a member of it. */
class DefaultSerializer
