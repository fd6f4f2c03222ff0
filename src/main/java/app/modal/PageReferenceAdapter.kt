package app.modal

/** The kind of a product page's highlight ([Highlight], by the name it gives it); its kinds are in no file. */
interface PageReferenceAdapter
