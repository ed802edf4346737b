package b5

/** Makes the object a component needs (moved here by the shrinker) from the component factory. */
interface u_2 {
    fun y(factory: z_2): t_2
}
