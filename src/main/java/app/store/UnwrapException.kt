package app.store

/** Thrown when a [Left] is unwrapped; its message is the error as [errorMapper] words it. */
public class UnwrapException(public val error: Any?, public val errorMapper: ErrorMapper) :
    RuntimeException(errorMapper.map(error))
