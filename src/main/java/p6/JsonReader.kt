package p6

typealias JsonReader = e_2

typealias JsonWriter = f_2
