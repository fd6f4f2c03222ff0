package app.reflect

/** kotlin-reflect's lazy Java resolution types, under the names the app's copy of its context helpers uses. */
typealias ResolverContext = kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
typealias ResolverComponents = kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
typealias TypeParameterResolver = kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
typealias LazyTypeParameterResolver = kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver
typealias TypeParameterOwner = kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameterListOwner
typealias ContainerDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
typealias Annotations = kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
